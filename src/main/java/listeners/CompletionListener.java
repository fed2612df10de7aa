package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the in-app review flow launched by CallbackDispatcher (3: exam screen, 4: typing
 * screen). The flow gives no result to act on, so nothing follows.
 */
public final class CompletionListener implements OnCompleteListener {
    public final int caseId;

    public CompletionListener(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void onComplete(Task task) {
    }
}
