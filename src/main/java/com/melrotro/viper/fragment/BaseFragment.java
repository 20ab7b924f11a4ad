package com.melrotro.viper.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        // Only fragments marked FragmentInjectable are injected. This runs before super.onAttach,
        // so the injected fields are set before any later lifecycle callback.
        if (this instanceof FragmentInjectable) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    /**
     * Get Timber instance for the current object.
     *
     * @return a Timber tree with which to use to log.
     */
    protected Timber.Tree timber() {
        return Timber.tag(this.getClass().getSimpleName());
    }

    /**
     * Adds a subscription.
     *
     * @param subscription subscription.
     */
    protected void addSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes everything but leaves the composite usable, so subscriptions added
        // afterwards still run.
        this.subscriptions.clear();
    }

    /**
     * Lets a subclass cancel every subscription in mid-life and keep adding new ones.
     */
    protected void unsubscribeAll() {
        this.subscriptions.clear();
    }
}
