/*
 * Open class with no members, so subclasses supply any state.
 */
package zalrelio.com.business.data.entity.store

public open class ServiceHotline
