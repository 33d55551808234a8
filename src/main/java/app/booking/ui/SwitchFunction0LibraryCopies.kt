package app.booking.ui

// Copies of kotlin-reflect internals that the minifier merged into SwitchFunction0 (the reflected
// property getters, type parameters and captured types, the annotation hashCode, JVM built-ins
// settings, scopes of classes and type parameters, type alias constructors, JSR-305 settings,
// Java annotation retention/target arguments, package part scopes, renderer options). Nothing in
// the project constructs these kinds; they reach the library's non-public parts, so this file
// stays out of the build. The branches are kept as they stood in `SwitchFunction0.invoke`'s
// `when`.

import annotations.AnnotationDefaults
import annotations.AnnotationLookup
import annotations.KotlinRetention
import binaryclass.KotlinJvmBinaryClass
import builtins.BuiltInsSettings
import builtins.JvmBuiltIns
import constants.EnumValue
import deserialized.DeserializedTypeAlias
import descriptorimpl.AbstractTypeAlias
import descriptorimpl.CachedMemberScope
import descriptorimpl.ConstructorDescriptor
import descriptorimpl.FunctionDescriptorImpl
import descriptorimpl.LazyTypeParameterList
import descriptorimpl.ReceiverParameter
import descriptorimpl.TypeAliasConstructor
import descriptorimpl.TypeParameterDescriptor
import descriptors.Modality
import descriptors.ScopesHolderForClass
import factories.DescriptorFactory
import javaannotations.JavaAnnotationNames
import javaannotations.JavaAnnotationTargetMapper
import javaannotations.RetentionAnnotation
import javaannotations.TargetAnnotation
import javacomponents.JavaResolverComponents
import javastructure.JavaArrayArgument
import javastructure.JavaEnumValueArgument
import jsr305.Jsr305Settings
import lazyjava.JvmPackageScope
import lazyjava.LazyJavaPackageFragment
import lookup.NoLookupLocation
import memberscope.MemberScope
import names.ClassId
import names.ContextReceiverNames
import names.Name
import receivers.ImplicitContextReceiver
import reflection.CallableImpl
import reflection.Getter0
import reflection.Getter1
import reflection.Getter2
import reflection.Property0
import reflection.Property1
import reflection.Property2
import reflection.ReflectionUtil
import reflection.TypeImpl
import reflection.TypeParameterImpl
import scopelists.ScopeLists
import scopes.TypeIntersectionScope
import settings.SettingsFactory
import stdnames.StandardFqNames
import storagevalues.StorageValues
import typechecker.CapturedTypeConstructor
import typechecker.KotlinTypeRefiner
import typechecker.ScopeComputation
import types.TypeUtils
import types.TypeVarianceChecker
import types.Variance

internal object SwitchFunction0LibraryCopies {
    fun invoke(b: Any?, kind: Int): Any? {
        return when (kind) {
            // Null when no supertypes computation is set.
            1 -> (b as CapturedTypeConstructor).supertypesComputation?.invoke() as List<*>?
            2 -> ReflectionUtil.fromDescriptor((b as CallableImpl).getDescriptor())
            3 -> Getter0(b as Property0)
            4 -> Getter1(b as Property1)
            5 -> Getter2(b as Property2)
            6 -> (b as TypeParameterImpl).descriptor.upperBounds.map { TypeImpl(it, null) }
            8 -> {
                // Sums the entries the way Annotation.hashCode() does.
                var sum = 0
                for ((key, value) in (b as Map<String, Any>)) {
                    // Each entry adds (127 * key.hashCode()) xor the value's hash. Arrays use
                    // their content hash, so equal contents hash equal. Addition makes the result
                    // independent of map order, and overflow wraps. Example: key "a" (97) with
                    // value true (1231) gives 12319 xor 1231 = 13520. An empty map gives 0.
                    sum += (key.hashCode() * 127) xor when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        else -> value.hashCode()
                    }
                }
                sum
            }
            12 -> {
                val owner = b as JvmBuiltIns
                // The computation runs at most once. It is cleared only after invoke() returns, so
                // if it throws it stays set and can be retried. Once it has succeeded, a second
                // call finds null and throws AssertionError.
                val init = owner.settingsComputation
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                (init.invoke() as BuiltInsSettings)
                    .also { owner.settingsComputation = null }
            }
            13 -> (b as ScopesHolderForClass).scopeFactory.invoke(KotlinTypeRefiner.Default) as MemberScope
            14 -> {
                val j = b as AnnotationLookup
                j.module.resolveClassByFqName(j.fqName).getDefaultType()
            }
            16 -> {
                // Builds the type alias constructors from the constructors of the expanded class.
                val typeAlias = b as AbstractTypeAlias
                val deserializedAlias = typeAlias as DeserializedTypeAlias
                val classDescriptor = deserializedAlias.getClassDescriptor()
                // A type alias with no expanded class yields no constructors.
                if (classDescriptor == null) {
                    emptyList<Any?>()
                } else {
                    classDescriptor.getConstructors().mapNotNull { classConstructor: ConstructorDescriptor ->
                        val storageManager = typeAlias.storageManager
                        // The class descriptor is checked again for each constructor. With no
                        // class, or no substitutor for the expanded type, that constructor is
                        // dropped rather than failing the list.
                        val substitutor = if (deserializedAlias.getClassDescriptor() == null) {
                            null
                        } else {
                            TypeVarianceChecker.create(deserializedAlias.getExpandedType())
                        } ?: return@mapNotNull null
                        // A constructor that cannot be substituted is dropped, and so is one whose
                        // value parameters cannot be.
                        val substituted = classConstructor.substitute(substitutor) ?: return@mapNotNull null
                        val typeAliasConstructor: FunctionDescriptorImpl = TypeAliasConstructor(
                            storageManager,
                            typeAlias,
                            substituted,
                            null,
                            classConstructor.getAnnotations(),
                            classConstructor.getKind(),
                            typeAlias.getSource(),
                        )
                        val valueParameters = FunctionDescriptorImpl.getSubstitutedValueParameters(
                            typeAliasConstructor,
                            classConstructor.getValueParameters(),
                            substitutor,
                            false,
                            false,
                            null,
                        ) ?: return@mapNotNull null
                        // The return type uses the lower bound of a flexible type and carries the
                        // alias's default type as its abbreviation, so it is expressed through the
                        // alias.
                        val returnType = TypeUtils.withAbbreviation(
                            TypeUtils.lowerIfFlexible((substituted as FunctionDescriptorImpl).returnType.unwrap()),
                            deserializedAlias.getDefaultType(),
                        )
                        // The receiver is null when the class constructor has no dispatch
                        // receiver. Otherwise its type is substituted invariantly.
                        val receiverParameter = classConstructor.dispatchReceiver?.let {
                            DescriptorFactory.createReceiverParameter(
                                typeAliasConstructor,
                                substitutor.safeSubstitute(it.getType(), Variance.INVARIANT),
                                AnnotationDefaults.EMPTY,
                            )
                        }
                        val ownerClass = deserializedAlias.getClassDescriptor()
                        val contextReceivers = if (ownerClass != null) {
                            // Context receivers are re-created on the expanded class with
                            // substituted types, keep their custom labels, and are renamed by
                            // position.
                            classConstructor.getContextReceiverParameters().mapIndexed { index, receiver ->
                                val type = substitutor.safeSubstitute(receiver.getType(), Variance.INVARIANT)
                                val label = (receiver.getValue() as ImplicitContextReceiver).getCustomLabelName()
                                ReceiverParameter(
                                    ownerClass,
                                    ImplicitContextReceiver(ownerClass, type, label),
                                    AnnotationDefaults.EMPTY,
                                    ContextReceiverNames.forIndex(index),
                                )
                            }
                        } else {
                            emptyList()
                        }
                        // Initialization comes last, once all parts exist. The constructor is
                        // always FINAL and takes the alias's type parameters and visibility.
                        typeAliasConstructor.initialize(
                            receiverParameter,
                            null,
                            contextReceivers,
                            typeAlias.getDeclaredTypeParameters(),
                            valueParameters,
                            returnType,
                            Modality.FINAL,
                            typeAlias.visibility,
                        )
                        typeAliasConstructor
                    }
                }
            }
            17 -> (b as ScopeComputation).let {
                TypeIntersectionScope.create(
                    "Scope for type parameter ${(it.name as Name).asString()}",
                    (it.typeParameter as TypeParameterDescriptor).getUpperBounds(),
                )
            }
            // The HashSet removes duplicates. Every declared name is queried for both functions
            // and variables without lookup tracking.
            18 -> (b as CachedMemberScope).let { thisRef ->
                val emptyResult: MutableCollection<Any?> = HashSet()
                for (it in thisRef.declarations.names.invoke() as Set<Name>) {
                    val location = NoLookupLocation.FOR_NON_TRACKED_SCOPE
                    emptyResult.addAll(thisRef.getContributedFunctions(it, location))
                    emptyResult.addAll(thisRef.getContributedVariables(it, location))
                }
                emptyResult
            }
            20 -> (b as LazyTypeParameterList).lazyParameters.value as List<*>
            21 -> (b as Jsr305Settings).let { settings ->
                buildList {
                    // The global level always comes first. The migration entry is added only when
                    // set, so the result has one or two elements, e.g. [global, "under-migration:"
                    // + migration level].
                    add(settings.globalLevel.description)
                    settings.migrationLevel?.also { under -> add("under-migration:${under.description}") }
                }.toTypedArray()
            }
            22 -> (b as RetentionAnnotation).let { thisRef ->
                val retention = (thisRef.argument as? JavaEnumValueArgument)?.let {
                    JavaAnnotationTargetMapper.retentionNames[Name.identifier(it.entry.name).asString()] as KotlinRetention?
                }
                val value = if (retention != null) {
                    val fqName = StandardFqNames.annotationRetention
                    EnumValue(ClassId(fqName.parent(), fqName.unsafe.shortName()), Name.identifier(retention.name))
                } else {
                    null
                }
                if (value != null) mapOf(JavaAnnotationNames.retentionArgument to value) else emptyMap()
            }
            23 -> (b as TargetAnnotation).let { thisRef ->
                val value = when (val argument = thisRef.argument) {
                    is JavaArrayArgument -> JavaAnnotationTargetMapper.mapTargets(argument.getElements())
                    is JavaEnumValueArgument -> JavaAnnotationTargetMapper.mapTargets(listOf(argument))
                    else -> null
                }
                if (value != null) mapOf(JavaAnnotationNames.targetArgument to value) else emptyMap()
            }
            25 -> (b as JvmPackageScope).let {
                val binaryClasses = StorageValues.read(
                    it.packageFragment.binaryClassesValue,
                    LazyJavaPackageFragment.delegatedProperties[0],
                ) as Map<*, *>
                // Binary classes that produce no part scope are skipped before the scopes are
                // compacted.
                val partScopes = binaryClasses.values.mapNotNull { c ->
                    (it.context.components as JavaResolverComponents).deserializedResolver
                        .createPackagePartScope(it.packageFragment, c as KotlinJvmBinaryClass)
                }
                (ScopeLists.compact(partScopes) as Collection<MemberScope>).toTypedArray()
            }
            // The configurator fills in fresh settings before they are returned.
            26 -> SettingsFactory.create().also { (b as SettingsConfigurator).invoke(it) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
