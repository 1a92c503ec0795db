package zalrelio.com.business.utils;

/**
 * An action to be executed on some parameter of type T.
 * @param <T> The type of the parameter that will be passed to the action
 */
@Deprecated
public interface Action<T> {

    /**
     * Executes this action with the passed parameter.
     * @param param The parameter to execute this action with
     */
    void execute(T param);

}
