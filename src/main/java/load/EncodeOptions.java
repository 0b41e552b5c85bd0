package load;

// Options of one encode; none are needed here.
public final class EncodeOptions {
}
