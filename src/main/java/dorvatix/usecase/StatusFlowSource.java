package dorvatix.usecase;

public interface StatusFlowSource {

    kotlinx.coroutines.flow.h invoke();

}
