package unnamed;

import com.zoho.backstage.activity.QuestionsActivity;

import java.util.Hashtable;

/**
 * Applies a room message on the UI thread; kind picks the screen. The room has already put the
 * message's change into PollRepository.
 */
public final class MessageTask implements Runnable {
    private final Hashtable<String, String> message;
    private final Object target;
    private final int kind;

    public MessageTask(Hashtable<String, String> message, Object target, int kind) {
        this.message = message;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((QuestionsActivity) target).loadQuestions();
                break;
            default:
                break;
        }
    }
}
