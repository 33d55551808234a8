package app.onboarding

import app.basket3.BasketPageFragment
import app.blog2.BlogPostFragment
import delegates.OptionProperty
import deserialization.ClassFilters
import deserialization.DeserializationComponents
import deserialized.DeserializedAnnotated
import deserialized.DeserializedClass
import deserialized.DeserializedScope
import descriptors.MemberImpl
import erasure.ErasureKey
import errors.ErrorKind
import errors.ErrorTypes
import app.fragment2.InstagramPostFragment
import java.lang.reflect.Modifier
import kotlin.jvm.internal.PropertyReference1Impl
import app.theme.mapping.LoginScreenState
import lookup.ScopeLookup
import members.CallableMember
import members.FunctionMember
import members.TypeParameter
import members.VariableMember
import namelookup.NameLookup
import names.Name
import onboarding.notifications.NotificationsFragment
import app.main2.OccasionsFragment
import overrides.OverrideResolver
import packageindex.PackageIndex
import app.product.selector.ProductFragment
import provider.MemberNamesProvider
import render.Renderer
import render.RendererOptions
import render.RendererOptionsChange
import resolve.NameResolver
import restock.detail.RestockFragment
import scopes.GeneratedMemberScope
import scopes.OverrideCollector
import scopes.SubstitutedScope
import app.login.StartScreenFragment
import stubs.UnavailableValue
import types.ParameterTypeHolder
import types.TypeArgument
import types.TypeBox
import types.TypeFactory
import types.TypeHolder
import types.TypeOwner
import utils.CollectionUtils

// The kotlin-reflect cases that the minifier merged into DeferredArgument (a renderer options
// copy, type arguments, generated member scopes, deserialized class member names, annotations,
// erased bounds). Nothing in the app reaches them and they need kotlin-reflect's internals, so
// this file stays out of the build.
internal fun deferredArgumentLibraryCase(target: Any, caseIndex: Int): Any? {
        when (caseIndex) {
            5 -> {
                val changeOptions = RendererOptionsChange
                val first: Renderer = target as Renderer
                val options = first.options
                val copy = RendererOptions()
                // copies every non-static delegated option of the current options into the new instance
                for (field in RendererOptions::class.java.declaredFields) {
                    // Static fields are skipped so only per-instance option state is carried over.
                    if ((field.modifiers and Modifier.STATIC) != 0) continue
                    field.isAccessible = true
                    // Fields not holding an OptionProperty are left at the values the fresh
                    // RendererOptions constructor gave them.
                    val property = field.get(options) as? OptionProperty ?: continue
                    // the check's result is not used
                    field.name.startsWith("is")
                    var getterSuffix = field.name
                    if (getterSuffix.isNotEmpty()) {
                        // Builds the getter name from the field name, e.g. "verbose" gives
                        // "getVerbose"; an empty name would yield just "get".
                        getterSuffix = Character.toUpperCase(getterSuffix[0]) + getterSuffix.substring(1)
                    }
                    val value = property.getValue(
                        options,
                        PropertyReference1Impl(RendererOptions::class, field.name, "get$getterSuffix")
                    )
                    // Each copied option is rebound to the copy as its owner, so later changes
                    // touch the copy and not the source options.
                    field.set(copy, OptionProperty(1, value, copy))
                }
                // The change is applied before locking, since after isLocked is set the copy is
                // meant to stay fixed.
                changeOptions.invoke(copy)
                copy.isLocked = true
                return Renderer(copy)
            }

            6 -> return (target as TypeArgument).type
            7 -> {
                val first: UnavailableValue = target as UnavailableValue
                // This branch never returns a value; evaluating it always throws.
                throw NullPointerException()
            }

            9 -> {
                val first: GeneratedMemberScope = target as GeneratedMemberScope
                val declaredFunctions = first.computeDeclaredFunctions()
                // Overrides generated for inherited members are collected here and compacted
                // before being appended after the declared functions.
                val generated = ArrayList<CallableMember>(3)
                val containingClass = first.containingClass
                val supertypes = containingClass.typeConstructor.supertypes
                val inherited = ArrayList<Any?>()
                for (supertype in supertypes) {
                    inherited.addAll(ScopeLookup.contributedDescriptors(supertype.memberScope, null, 3))
                }
                // Only callable members take part; inherited members are grouped by name and then
                // split into functions and non-functions.
                val byName = inherited.filterIsInstance<CallableMember>().groupBy { it.name }
                for ((name, members) in byName) {
                    val byKind = members.groupBy { it is FunctionMember }
                    for ((isFunction, group) in byKind) {
                        val resolver = OverrideResolver.DEFAULT
                        val declared = if (isFunction) {
                            declaredFunctions.filter { (it as FunctionMember).name == name }
                        } else {
                            // Non-function groups are matched against no declared members, so they
                            // only receive generated overrides.
                            emptyList()
                        }
                        resolver.generateOverrides(name, group, declared, containingClass, OverrideCollector(generated, first))
                    }
                }
                return declaredFunctions + CollectionUtils.compact(generated)
            }

            10 -> return (target as TypeHolder).source().compute()
            11 -> {
                val first: SubstitutedScope = target as SubstitutedScope
                return first.substitute(ScopeLookup.contributedDescriptors(first.baseScope, null, 3))
            }

            13 -> {
                val first: PackageIndex = target as PackageIndex
                // Nested classes and those in ClassFilters.EXCLUDED are dropped; only short names
                // of the remaining keys are returned.
                return first.data.classes.keys
                    .filter { !it.isNested() && !ClassFilters.EXCLUDED.contains(it) }
                    .map { it.shortName }
            }

            16 -> {
                val first: MemberNamesProvider = target as MemberNamesProvider
                val memberNames = HashSet<Name>()
                val owner = first.owner as DeserializedClass
                for (supertype in owner.typeConstructor.supertypes) {
                    for (declaration in ScopeLookup.contributedDescriptors(supertype.memberScope, null, 3)) {
                        if (declaration is MemberImpl || declaration is VariableMember) {
                            // Names come from both supertype members and the class's own function
                            // and property protos; the HashSet drops duplicates.
                            memberNames.add((declaration as CallableMember).name)
                        }
                    }
                }
                val classProto = owner.classProto
                for (function in classProto.functionList) {
                    memberNames.add(NameLookup.nameOf(owner.context.nameResolver as NameResolver, function.name))
                }
                for (property in classProto.propertyList) {
                    memberNames.add(NameLookup.nameOf(owner.context.nameResolver as NameResolver, property.name))
                }
                // Adding a set to itself gives the same elements, so the result holds each name
                // once.
                return memberNames + memberNames
            }

            17 -> {
                val first: DeserializedScope = target as DeserializedScope
                val extraNames = first.extraNames()
                // With no extra names the whole result is null, not a partial set.
                if (extraNames == null) return null
                return first.knownNames() + first.index.byName.keys + extraNames
            }

            18 -> {
                val first: DeserializedAnnotated = target as DeserializedAnnotated
                val context = first.context
                val components = context.components as DeserializationComponents
                val result =
                    components.annotationLoader.loadAnnotations(first.proto, context.nameResolver as NameResolver)
                return result.toList()
            }

            19 -> return TypeBox((target as TypeOwner).createType())
            20 -> return TypeFactory.typeOf((target as ParameterTypeHolder).descriptor as TypeParameter)
            else -> return ErrorTypes.createErrorType(
                ErrorKind.CANNOT_COMPUTE_ERASED_BOUND,
                (target as ErasureKey).toString()
            )
        }
}
