/*
 * Helpers for Java dynamic proxies. toInvocationHandler wraps an object in a handler that forwards
 * each proxied call to a method looked up again through the target's class loader, by declaring
 * class name, method name and parameter types. newProxy builds a proxy for one interface around
 * such a handler. containsOrDev checks whether a collection holds a string, and also accepts a
 * ":dev" suffixed entry, but only on eng and userdebug builds.
 */
package reflect;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class ReflectUtils {

    private static class DelegatingHandler implements InvocationHandler {
        private final Object target;

        public DelegatingHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader classLoader = this.target.getClass().getClassLoader();
            try {
                Method resolveMethod = ReflectUtils.resolveMethod(method, classLoader);
                return resolveMethod.invoke(this.target, args);
            } catch (InvocationTargetException e) {
                // Unwrapping lets the caller see the exception the target threw rather than the
                // reflection wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    public static Object newProxy(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(ReflectUtils.class.getClassLoader(), new Class[]{type}, handler));
    }

    public static boolean containsOrDev(Collection<String> collection, String str) {
        if (!collection.contains(str)) {
            // Example: with only "feature:dev" in the collection, containsOrDev(c, "feature") is
            // true on a userdebug build and false on a user build.
            return isDebugBuild() && collection.contains(str + ":dev");
        }
        return true;
    }

    public static InvocationHandler toInvocationHandler(Object obj) {
        if (obj == null) {
            return null;
        }
        return new DelegatingHandler(obj);
    }

    private static boolean isDebugBuild() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }

    public static Method resolveMethod(Method method, ClassLoader classLoader) throws ClassNotFoundException, NoSuchMethodException {
        // getDeclaredMethod finds only methods declared on that class itself, not inherited ones.
        // The class is initialized when it is loaded.
        return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes());
    }
}
