/*
 * Groups seventeen empty annotation types as nested members of one class; none declares elements,
 * a retention policy or a target, so each keeps the default class-file retention and cannot be
 * read through reflection at run time.
 */
package app.annotations;

public class AnnotationHolder
{
    public @interface Experimental {}

    public @interface Internal {}

    public @interface Public {}

    public @interface Legacy {}

    public @interface Optional {}

    public @interface Required {}

    public @interface Throttled {}

    public @interface Cacheable {}

    public @interface Retryable {}

    public @interface Sensitive {}

    public @interface Threaded {}

    public @interface Traced {}

    public @interface Timed {}

    public @interface Persistent {}

    public @interface Logged {}

    public @interface Buffered {}

    public @interface Verified {}
}
