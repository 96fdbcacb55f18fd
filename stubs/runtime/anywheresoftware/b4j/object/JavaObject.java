// Stand-in for the B4J/B4A JavaObject library (not the real library): calls Java members by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Set by InitializeStatic: while the wrapper holds this class, RunMethod calls its static methods. */
	private Class<?> staticClass;

	/** Wraps the module's activity when it has one, else the application context. */
	public void InitializeContext(BA ba) {
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (ba.activity != null)
			setObject(ba.activity);
		else if (activityBA != null && activityBA.activity != null)
			setObject(activityBA.activity);
		else
			setObject(BA.applicationContext);
	}

	public void InitializeStatic(String className) throws ClassNotFoundException {
		staticClass = Class.forName(className);
		setObject(staticClass);
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		args = unwrap(args);
		for (Constructor<?> c : Class.forName(className).getConstructors()) {
			if (fits(c.getParameterTypes(), args)) {
				try {
					setObject(c.newInstance(args));
				} catch (InvocationTargetException e) {
					throw asException(e);
				}
				return;
			}
		}
		throw new NoSuchMethodException(className + " has no public constructor for these arguments");
	}

	/** Calls the public method of that name whose parameters take the arguments (wrappers passed as their objects). */
	public Object RunMethod(String name, Object[] args) throws Exception {
		args = unwrap(args);
		boolean isStatic = staticClass != null && getObject() == staticClass;
		Object target = isStatic ? null : getObject();
		Class<?> cls = isStatic ? staticClass : target.getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args)
					&& (!isStatic || Modifier.isStatic(m.getModifiers()))) {
				try {
					m.setAccessible(true); // the object's class itself may be non-public
				} catch (RuntimeException refused) {
					// a JDK module refused; the method is then called as it is
				}
				try {
					return m.invoke(target, args);
				} catch (InvocationTargetException e) {
					throw asException(e);
				}
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + name + " for these arguments");
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(name, args));
	}

	public Object GetField(String name) throws Exception {
		boolean isStatic = staticClass != null && getObject() == staticClass;
		Class<?> cls = isStatic ? staticClass : getObject().getClass();
		return cls.getField(name).get(isStatic ? null : getObject());
	}

	private static Object[] unwrap(Object[] args) {
		if (args == null)
			return new Object[0];
		Object[] out = args.clone();
		for (int i = 0; i < out.length; i++)
			if (out[i] instanceof AbsObjectWrapper)
				out[i] = ((AbsObjectWrapper<?>) out[i]).getObject();
		return out;
	}

	/** Whether each argument can be passed to the parameter of that type (a boxed value to its primitive). */
	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (t.isPrimitive()) {
				if (args[i] == null || boxed(t) != args[i].getClass())
					return false;
			} else if (args[i] != null && !t.isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	private static Class<?> boxed(Class<?> p) {
		if (p == int.class) return Integer.class;
		if (p == boolean.class) return Boolean.class;
		if (p == long.class) return Long.class;
		if (p == float.class) return Float.class;
		if (p == double.class) return Double.class;
		if (p == byte.class) return Byte.class;
		if (p == short.class) return Short.class;
		return Character.class;
	}

	private static Exception asException(InvocationTargetException e) {
		Throwable t = e.getCause();
		if (t instanceof Exception)
			return (Exception) t;
		throw (Error) t;
	}
}
