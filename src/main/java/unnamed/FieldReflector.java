/*
 * Reads a field by name through reflection, even a private one, and returns null instead of
 * throwing when the class is null or the lookup or read fails. Each exit path measures elapsed
 * milliseconds and prints them only when they exceed the fixed threshold.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldReflector {

    public static Object getField(Object obj, Class<?> resCls, String fieldName) {
        long timestamp = System.currentTimeMillis();
        if (resCls == null)
        {
            long callMethodTime = System.currentTimeMillis() - timestamp;
            if (callMethodTime > 1666250768940L )
            {
                System.out.println(callMethodTime+"ms)");
            }
            return null;
        }

        Object retVal;
        try {
            // getDeclaredField finds only fields declared on resCls itself, not inherited ones,
            // and a null obj works only for static fields.
            Field field = resCls.getDeclaredField(fieldName);
            field.setAccessible(true);
            retVal = field.get(obj);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            long callMethodTime = System.currentTimeMillis() - timestamp;
            if (callMethodTime > 1666250768940L )
            {
                System.out.println(callMethodTime+"ms)");
            }
            return null;
        }
        long callMethodTime = System.currentTimeMillis() - timestamp;
        if (callMethodTime > 1666250768940L )
        {
            System.out.println(callMethodTime+"ms)");
        }
        return retVal;

    }
}
