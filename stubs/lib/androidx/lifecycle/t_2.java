// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (minified names as the code calls them).
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class t_2 {
    public static final t_2 x = new t_2();

    public final Registry u = new Registry();

    /**
     * Watches the application's activities and calls the observers' ON_START methods each time the
     * count of started activities goes from 0 to 1 (the app comes to the foreground).
     */
    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        private Application application;
        private int started;

        /**
         * Unlike the library, an observer added while the app is already in the foreground gets no
         * catch-up ON_START.
         */
        public void a(LifecycleObserver observer) {
            Application current = ActivityThread.currentApplication();
            if (current != application) {
                // A new process (application): start over with it.
                application = current;
                observers.clear();
                started = 0;
                current.registerActivityLifecycleCallbacks(this);
            }
            observers.add(observer);
        }

        private void dispatch(Lifecycle.Event event) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                // Only zero-argument methods declared on the observer's own class are found,
                // whereas the library also calls inherited ones and ones taking a LifecycleOwner.
                for (Method method : observer.getClass().getDeclaredMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    if (on != null && on.value() == event && method.getParameterCount() == 0) {
                        try {
                            method.setAccessible(true);
                            method.invoke(observer);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (++started == 1) {
                dispatch(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
