package servicetype

/** How an order reaches the customer; value is the name the shop API and the cart screen use. */
enum class ServiceType(val value: String) {
    Unknown("Unknown"),
    PartialPickup("PartialPickup"),
}
