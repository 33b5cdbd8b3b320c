package me.garbevo.money.event;

/**
 * The page asks for a step of an app-trial task (action 102 launch, 103 install, 104 download
 * progress, 105 submit, 106 reset); the answer goes to jsMethod with the token.
 */
public class TimeTaskActionEvent {
    private final String taskid;
    private final String tasktype;
    private final int action;
    private final String token;
    private final String jsMethod;

    public TimeTaskActionEvent(String taskid, String tasktype, int action, String token, String jsMethod) {
        this.taskid = taskid;
        this.tasktype = tasktype;
        this.action = action;
        this.token = token;
        this.jsMethod = jsMethod;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getTasktype() {
        return tasktype;
    }

    public int getAction() {
        return action;
    }

    public String getToken() {
        return token;
    }

    public String getJsMethod() {
        return jsMethod;
    }
}
