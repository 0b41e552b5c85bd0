package resource;

// A pooled holder object, made by an ObjectFactory.
public final class PooledResource {
}
