package a2

/** Which sold-out text a product card shows. */
enum class SoldOutActionType {
    SoldOut,
    AllOptionsSoldOut,
}
