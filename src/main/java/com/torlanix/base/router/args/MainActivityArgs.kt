/*
 * An argument set for the main activity route that holds no values.
 */
package com.torlanix.base.router.args

import ie.NavArgs

class MainActivityArgs : NavArgs
