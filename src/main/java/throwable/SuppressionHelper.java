/*
 * Marks one throwable as suppressed by another by calling Throwable.addSuppressed through
 * reflection. The method is looked up once, when the nested MethodCache class is first
 * initialized, and kept in a static field. If there is no public addSuppressed that takes a single
 * Throwable, addSuppressed does nothing. The helper also supplies a FallbackThreadLocalRandom as
 * its platform random source.
 */
package throwable;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

// 通过反射调用 Throwable#addSuppressed，找不到该方法时不做任何事
public class SuppressionHelper {
    
    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }
    
    public void addSuppressed(Throwable cause, Throwable exception) {
        // Null arguments are rejected here, before any reflection runs.
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Method method = MethodCache.addSuppressedMethod;
        if (method != null) {
            try {
                method.invoke(cause, exception);
            } catch (Throwable t) {
                // Whatever invoke throws, such as an InvocationTargetException wrapping the real
                // failure, is rethrown unchanged and undeclared; the outer throw only satisfies
                // the compiler.
                throw sneakyThrow(t);
            }
        }
    }

    // 不经声明地重新抛出任意异常（包括受检异常）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown, and the
        // inferred T lets callers skip declaring it.
        throw (T) thrown;
    }

    private static final class MethodCache {
        public static final Method getSuppressedMethod;
        public static final Method addSuppressedMethod;
        public static final MethodCache instance;

        private MethodCache() {
        }

        static {
            Method getSuppressedMethodOrNull = null;
            instance = new MethodCache();
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            Method addSuppressedMethodOrNull = null;
            int length = throwableMethods.length;
            for (int i = 0; i < length; i++) {
                Method it = throwableMethods[i];
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // singleOrNull yields null unless there is exactly one parameter, so only the
                    // addSuppressed(Throwable) overload matches.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        addSuppressedMethodOrNull = it;
                        break;
                    }
                }
            }
            addSuppressedMethod = addSuppressedMethodOrNull;
            // This lookup matches on the name alone and keeps the first method called
            // getSuppressed.
            for (Method method : throwableMethods) {
                if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                    getSuppressedMethodOrNull = method;
                    break;
                }
            }
            getSuppressedMethod = getSuppressedMethodOrNull;
        }
    }

}
