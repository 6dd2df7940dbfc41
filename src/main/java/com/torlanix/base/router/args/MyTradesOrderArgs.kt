/*
 * An argument set for the trades order route that holds no values.
 */
package com.torlanix.base.router.args

import ie.NavArgs

class MyTradesOrderArgs : NavArgs
