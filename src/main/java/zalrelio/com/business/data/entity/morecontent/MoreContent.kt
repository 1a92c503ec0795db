/*
 * Abstract base that holds only the MoreContent document type name.
 */
package zalrelio.com.business.data.entity.morecontent

abstract class MoreContent {

    companion object {
        const val DOC_TYPE = "MoreContent"
    }
}
