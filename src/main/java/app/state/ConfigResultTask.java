package app.state;

// 0: the links loaded, so the tracker shows the menu on the next resume; else it stays off.
public final class ConfigResultTask implements Runnable {
    public final int result;

    public ConfigResultTask(int result) {
        this.result = result;
    }

    @Override
    public final void run() {
        if (result == 0) {
            AppState.getInstance().showMenu = true;
        }
    }
}
