/*
 * A fastjson property filter: a property is written only when its value is non-null and its name
 * matches a field declared on the given class itself. getDeclaredFields leaves out superclass
 * fields, so inherited fields and properties without a matching field are dropped.
 */
package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

import java.lang.reflect.Field;

/**
 * Writes an error bean's own set fields and nothing else.
 */
public class ErrorBeanSerializer implements PropertyFilter {

    private final Class<?> beanClass;

    public ErrorBeanSerializer(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        if (value == null) {
            return false;
        }
        for (Field field : beanClass.getDeclaredFields()) {
            if (field.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
