package zalrelio.com.business.data.query;

import com.couchbase.lite.Result;
import com.couchbase.lite.SelectResult;

import java.io.Serializable;

/**
 * Pairs the selected columns with a mapping from each result row to T.
 */
public interface TypedQueryObject<T> extends Serializable {
    /**
     * Map Result of a query to data object.
     * @param result Couchbase Result
     * @return T object of the query
     */
    T mapToObject(Result result);
    /**
     * Mapping Parameter of the object
     * @return SelectResult[] selection param
     */
    SelectResult[] getSelectionParams();
}
