/*
 * Says which sold-out case a card shows: the item itself, or all its options.
 */
package a2

enum class SoldOutActionType {
    SoldOut,
    AllOptionsSoldOut,
}
