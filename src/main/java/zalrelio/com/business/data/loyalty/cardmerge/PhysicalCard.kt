/*
 * An empty Serializable base class that PhysicalCardWrapper extends.
 */
package zalrelio.com.business.data.loyalty.cardmerge

import java.io.Serializable

open class PhysicalCard : Serializable
