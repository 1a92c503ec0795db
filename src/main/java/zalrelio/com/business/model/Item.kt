/*
 * Empty marker interface; OfferCategory implements it so categories can be handled as an Item.
 */
package zalrelio.com.business.model

interface Item
