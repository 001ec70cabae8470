/*
 * Mutable holder for an integer event status and a flag, each seeded from constructor arguments
 * that default to -3 and false.
 */
package unnamed

class EventStatus(
    private val from: Int = -3,
    private val hasAfterEvent: Boolean = false
) {

    /**
     * Named status codes covering every integer from -3 to 22; the code here gives them no meaning
     * beyond their values.
     */
    companion object {
        const val STATUS_6                 =  6
        const val STATUS_19                = 19
        const val STATUS_0                 =  0
        const val STATUS_9                 =  9
        const val STATUS_21                = 21
        const val STATUS_22                = 22
        const val STATUS_8                 =  8
        const val STATUS_1                 =  1
        const val STATUS_2                 =  2
        const val STATUS_MINUS_1           = -1
        const val STATUS_12                = 12
        const val STATUS_17                = 17
        const val STATUS_14                = 14
        const val STATUS_15                = 15
        const val STATUS_5                 =  5
        const val STATUS_MINUS_2           = -2
        const val STATUS_18                = 18
        const val STATUS_20                = 20
        const val STATUS_7                 =  7
        const val STATUS_16                = 16
        const val STATUS_13                = 13
        const val STATUS_3                 =  3
        const val STATUS_10                = 10
        /**
         * Equal to the default of from, so an EventStatus built with no arguments starts at this
         * status.
         */
        const val STATUS_MINUS_3           = -3
        /**
         * Same value as STATUS_1, so a stored status of 1 matches both names.
         */
        const val STATUS_1_ALT             =  1
        const val STATUS_11                = 11
        /**
         * Same value as STATUS_2, so the two names cannot be told apart once stored.
         */
        const val STATUS_2_ALT             =  2
        const val STATUS_4                 =  4
    }

    /**
     * Can be reassigned freely; nothing checks it against the constants above.
     */
    var status: Int = from
    var hasEventSholdExe: Boolean = hasAfterEvent
}
