package app.cleaner;

/**
 * 身份标识源接口
 */
public interface IdentitySource {
}
