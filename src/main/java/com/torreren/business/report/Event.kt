package com.torreren.business.report

/**
 * Constant names are the enum's string form; renaming one changes that text.
 */
enum class Event {
    test_event,         //测试事件
    newuesr_flow,
    tab_state,          //底部tab点击
    answer_state,       //答题的按钮数据
    answer_function,    //答题过程中功能点击
    cash_red,           //现金红包
    fuli_common         //福利通用
}
