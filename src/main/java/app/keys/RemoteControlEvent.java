package app.keys;

/**
 * The remote keys under the name the screens use: each constant is a key of {@link RemoteKey}, which
 * extends this interface, so a listener of either type takes the keys that KeyEventDispatcher sends.
 * A key class accepts any instance of itself as equal, so these compare equal to each INSTANCE.
 */
public interface RemoteControlEvent {
    RemoteKey Back = new RemoteKey.Back();
    RemoteKey Down = new RemoteKey.Down();
    RemoteKey FastForward = new RemoteKey.FastForward();
    RemoteKey Left = new RemoteKey.Left();
    RemoteKey Menu = new RemoteKey.Menu();
    RemoteKey Pause = new RemoteKey.Pause();
    RemoteKey Play = new RemoteKey.Play();
    RemoteKey PlayPause = new RemoteKey.PlayPause();
    RemoteKey Rewind = new RemoteKey.Rewind();
    RemoteKey Right = new RemoteKey.Right();
    RemoteKey Select = new RemoteKey.Select();
    RemoteKey Up = new RemoteKey.Up();
}
