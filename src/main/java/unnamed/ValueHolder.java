/*
 * Holds a nullable value in a public field. After release clears it, getValue returns null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ValueHolder<T> implements ReferenceHolder<T> {

  @Nullable public T value;

  public ValueHolder(@Nullable T value) {
    this.value = value;
  }

  @Nullable @Override public T getValue() {
    return this.value;
  }

  @Override public void release() {
    this.value = null;
  }

}
