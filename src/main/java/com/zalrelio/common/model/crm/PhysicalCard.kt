/*
 * Empty serializable base class that PhysicalCardWrapper extends.
 */
package com.zalrelio.common.model.crm

import java.io.Serializable

open class PhysicalCard : Serializable
