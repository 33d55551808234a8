/*
 * Provider that builds one of two objects, depending on which constructor made it. The first
 * builds InputBoxDependencies; the second builds TypingHolder from a ProviderWrapper value and
 * four providers. get resolves every provider on each call and always returns a new instance.
 */
package messaging.inputbox.internal;

import app.messaging.AttachmentList;
import app.messaging.ConfigSource;
import app.messaging.DependencyProvider;
import app.messaging.EventBus;
import app.messaging.MessageContext;
import app.messaging.MessageListener;
import app.messaging.ParentProvider;
import app.messaging.TaskExecutor;
import app.messaging.TypingNotifier;

import app.inject.Provider;
import app.inject.ProviderWrapper;
import app.inject.SingleProvider;

import app.chat.ChatState;

public final class InputBoxFactory implements Provider {
    public final int kind;
    public final Provider parent;
    public final DependencyProvider configProvider;
    public final SingleProvider sessionProvider;
    public final DependencyProvider stateProvider;
    public final SingleProvider dataProvider;

    /**
     * Sets kind 0; parent must be a ParentProvider, because get casts it to resolve the
     * MessageContext.
     */
    public InputBoxFactory(DependencyProvider configProvider, SingleProvider sessionProvider, DependencyProvider stateProvider, SingleProvider dataProvider, ParentProvider parent) {
        this.kind = 0;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.parent = parent;
    }

    /**
     * Sets kind 1; parent must be a ProviderWrapper, and the providers take different roles than
     * they do with kind 0.
     */
    public InputBoxFactory(ProviderWrapper providerWrapper, DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, SingleProvider singleProvider, SingleProvider singleProvider2) {
        this.kind = 1;
        this.parent = providerWrapper;
        this.configProvider = dependencyProvider;
        this.stateProvider = dependencyProvider2;
        this.sessionProvider = singleProvider;
        this.dataProvider = singleProvider2;
    }

    @Override // app.inject.Provider
    public Object get() {
        switch (this.kind) {
            case 0:
                return new InputBoxDependencies((EventBus) this.configProvider.get(), (MessageListener) this.sessionProvider.get(), (AttachmentList) this.stateProvider.get(), (TaskExecutor) this.dataProvider.get(), (MessageContext) ((ParentProvider) this.parent).get());
            default:
                // Here sessionProvider must yield InputBoxDependencies and dataProvider a
                // TypingNotifier; in the kind 0 branch the same fields yield a MessageListener and
                // a TaskExecutor.
                ChatState chatState = (ChatState) ((ProviderWrapper) this.parent).value;
                return new TypingHolder(chatState, (ConfigSource) this.configProvider.get(), (AttachmentList) this.stateProvider.get(), (InputBoxDependencies) this.sessionProvider.get(), (TypingNotifier) this.dataProvider.get());
        }
    }
}
