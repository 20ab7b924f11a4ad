package com.melrotro.viper.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.navigation.Henson;

import dagger.android.AndroidInjection;

import rx.functions.Func1;

/**
 * Base of the MVP screens. onCreate reads the intent extras, injects an InjectableActivity, sets
 * the content view, binds the views and attaches this activity to the presenter from
 * createPresenter; onDestroy detaches it.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    private P presenter;

    @LayoutRes
    protected abstract int getContentView();

    /**
     * Called once in onCreate, after injection and view binding.
     */
    @NonNull
    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras first: some activity modules read the injected extras.
        Dart.inject(this);
        if (this instanceof InjectableActivity) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView(false);
        }
        super.onDestroy();
    }

    protected void navigate(Func1<Henson.WithContextSetState, Intent> destination) {
        navigate(destination, false);
    }

    /**
     * With clearTask the target starts a fresh task, so Back cannot return to the screens before.
     */
    protected void navigate(Func1<Henson.WithContextSetState, Intent> destination, boolean clearTask) {
        final Intent intent = destination.call(Henson.with(this));
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }

    protected void onClick(@IdRes int viewId, Runnable action) {
        findViewById(viewId).setOnClickListener(view -> action.run());
    }
}
