package dorvatix.model

/**
 * Least charging power a filter asks for, in kilowatts (Kw0: any power).
 */
enum class MinimumPower(val kilowatts: Int) {
    Kw0(0),
    Kw11(11),
    Kw22(22),
    Kw50(50),
    Kw100(100),
    Kw350(350)
}
