/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, with the method looked up only once. If no such method is found, the call silently
 * does nothing, and any failure is rethrown unchecked.
 */
package app.util.exceptions;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import xa.ReflectionSuppressStrategy;
import xa.SuppressStrategy;

public class SuppressedExceptionHelper {

	/**
	 * Its static initializer runs on first use of the field, so the method scan happens once, at
	 * the first addSuppressed call.
	 */
	public static final class SuppressedMethodLookup {
		public static final Method addSuppressedMethod;

		static {
			Method[] throwableMethods = Throwable.class.getMethods();

			Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");

			Method tempAddSuppMethod = null;
			for (Method method : throwableMethods) {

				//noinspection SimplifiableIfStatement
				if (Intrinsics.areEqual(method.getName(), ("addSuppressed")) && method.getParameterTypes().length == 1 && Intrinsics.areEqual(method.getParameterTypes()[0], Throwable.class)) {
					tempAddSuppMethod = method;
					break;
				}

			}
			addSuppressedMethod = tempAddSuppMethod;

			// The result of this scan is not used
			for (Method method : throwableMethods) {

				//noinspection SimplifiableIfStatement
				if (Intrinsics.areEqual(method.getName(), ("getSuppressed"))) {
					break;
				}

			}

		}
	}

	/**
	 * Null arguments fail the Kotlin checks, and reflective failures such as self-suppression
	 * arrive wrapped in InvocationTargetException; all of them are rethrown unchanged.
	 */
	public void addSuppressed(final Throwable cause, final Throwable exception) {
		try {
			Intrinsics.checkNotNullParameter(cause, "cause");
			Intrinsics.checkNotNullParameter(exception, "exception");

			Method method = SuppressedMethodLookup.addSuppressedMethod;
			if (method != null) {
				method.invoke(cause, exception);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SuppressStrategy createStrategy() {
		return new ReflectionSuppressStrategy();
	}

	// Rethrows any throwable, including checked ones, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked at runtime and the original throwable
		// propagates.
		throw (T) thrown;
	}
}
