package dagger.internal;

import dagger.MembersInjector;

/**
 * STAND-IN for Dagger's own {@code dagger.internal.MembersInjectors}: the app runs Dagger 2.22.1,
 * whose class kept only {@link #noOp()}, while the component generated inside RxAndroidBle 1.4.3
 * (built with Dagger 2.8) still calls {@link #injectMembers(MembersInjector, Object)}. This copy
 * offers both, so {@code RxBleClient.create} works beside the app's Dagger.
 */
public final class MembersInjectors {

    /** Injects the members of the instance and returns it. */
    public static <T> T injectMembers(MembersInjector<T> membersInjector, T instance) {
        membersInjector.injectMembers(instance);
        return instance;
    }

    /** An injector that injects nothing. */
    @SuppressWarnings("unchecked")
    public static <T> MembersInjector<T> noOp() {
        return (MembersInjector<T>) NoOpMembersInjector.INSTANCE;
    }

    private enum NoOpMembersInjector implements MembersInjector<Object> {
        INSTANCE;

        @Override
        public void injectMembers(Object instance) {
            Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
        }
    }

    private MembersInjectors() {
    }
}
