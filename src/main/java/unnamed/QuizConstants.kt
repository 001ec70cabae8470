/*
 * Groups the quiz module's integer codes into nested objects and adds the module and
 * message-module names. The same number appears in several groups, for example 1 in every one, so
 * a code only has meaning together with its group.
 */
package unnamed

/**
 * 答题挑战模块常量定义
 */
object QuizConstants {

    object Phase {
        const val PHASE_1 = 1
        const val PHASE_2 = 2
        const val PHASE_3 = 3
    }

    object Level2 {
        /** 1级 */
        const val LEVEL_1 = 1

        /** 2级 */
        const val LEVEL_2 = 2

        /** 3级 */
        const val LEVEL_3 = 3

        /** 4级 */
        const val LEVEL_4 = 4
    }

    object Mode {
        const val MODE_1 = 1
        const val MODE_2 = 2
    }

    object Kind2 {
        const val KIND_1 = 1
        const val KIND_2 = 2
        const val KIND_3 = 3
    }

    /**
     * Holds a sequential run from 1 to 8 plus three separate codes: 300, 500 and 800.
     */
    object Status {
        const val VALUE_1 = 1
        const val VALUE_2 = 2
        const val VALUE_3 = 3
        const val VALUE_4 = 4
        const val VALUE_5 = 5
        const val VALUE_6 = 6
        const val VALUE_7 = 7
        const val VALUE_8 = 8

        const val VALUE_300 = 300
        const val VALUE_500 = 500
        const val VALUE_800 = 800
    }

    const val MODULE_NAME = "Quiz"
    const val MSG_MODULE_NAME = "QuizMsg"
}
