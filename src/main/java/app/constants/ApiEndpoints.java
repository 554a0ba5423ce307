package app.constants;

/**
 * Base of the classes that hold server paths and result codes.
 */
public class ApiEndpoints {
}
