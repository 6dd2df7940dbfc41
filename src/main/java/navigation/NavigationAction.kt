/*
 * Marks whether a navigation step does nothing or redirects.
 */
package navigation

enum class NavigationAction {
    None,
    Redirect,
}
