/*
 * Lets code here use ServiceType under the name PxServiceType.
 */
package s6

typealias PxServiceType = servicetype.ServiceType
