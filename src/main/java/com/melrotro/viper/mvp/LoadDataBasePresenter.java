/*
 * Keeps each use case it starts in an ordered set; detachView then unsubscribes them in the order
 * they were started and empties the set. Each of the three subscribe overloads adds the use case
 * to the set first and then executes it with the given subscriber.
 */
package com.melrotro.viper.mvp;

import com.melrotro.viper.interactor.UseCase;
import com.melrotro.viper.interactor.usecase.CompletableUseCase;
import com.melrotro.viper.interactor.usecase.ObservableUseCase;
import com.melrotro.viper.interactor.usecase.SingleUseCase;

import java.util.LinkedHashSet;
import java.util.Set;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.observers.AsyncCompletableSubscriber;

/**
 * Presenter that runs use cases for its view. Every use case started through subscribe is
 * unsubscribed when the view detaches, so no result reaches a destroyed screen.
 */
public abstract class LoadDataBasePresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * Being a set, a use case subscribed twice is stored once and unsubscribed once. The linked
     * order makes detach go through them in the order they were first added.
     */
    private final Set<UseCase<?>> useCases = new LinkedHashSet<>();

    @SuppressWarnings("unchecked")
    protected <T> void subscribe(ObservableUseCase<T> useCase, Subscriber<? super T> subscriber) {
        // The use case is tracked before it executes, so it is still unsubscribed on detach even
        // if execute throws.
        useCases.add(useCase);
        useCase.execute((Subscriber<T>) subscriber);
    }

    @SuppressWarnings("unchecked")
    protected <T> void subscribe(SingleUseCase<T> useCase, SingleSubscriber<? super T> subscriber) {
        useCases.add(useCase);
        useCase.execute((SingleSubscriber<T>) subscriber);
    }

    protected void subscribe(CompletableUseCase useCase, AsyncCompletableSubscriber subscriber) {
        useCases.add(useCase);
        useCase.execute(subscriber);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The view is cleared before unsubscribing, so anything delivered through withView while
        // the use cases stop is dropped.
        super.detachView(retainInstance);
        for (UseCase<?> useCase : useCases) {
            useCase.unsubscribe();
        }
        // After detach the set is empty, so if the presenter is attached again it tracks only the
        // use cases started after that.
        useCases.clear();
    }
}
