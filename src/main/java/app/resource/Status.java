/*
 * States a Resource can report: in progress, succeeded or failed.
 */
package app.resource;

public enum Status {
    LOADING, SUCCEEDED, ERROR
}
