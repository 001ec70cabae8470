/*
 * Interface mapping an int to an int, plus a non-instantiable holder that offers an identity
 * mapper.
 */
package unnamed;

/**
 * Maps an int value to an int result.
 */
public interface IntMapper {

    class IntMappers {
        private IntMappers() 
        {

        }

        /**
         * Each call builds a new instance; applyAsInt(5) returns 5.
         */
        public static IntMapper identity() {
            return new IntMapper() {
                @Override
                public int applyAsInt(final int value) {
                    return value;
                }
            };
        }
    }

    int applyAsInt(int value);
}
