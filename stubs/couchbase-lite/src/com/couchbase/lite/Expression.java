/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.List;

/** A query expression, evaluated against one document (or one group of documents for aggregates). */
public abstract class Expression {
    abstract Object eval(Store.Row row);

    /** Column name the expression gets in a result row when it has no alias, or null. */
    String columnName() { return null; }

    boolean isAggregate() { return false; }

    Object evalGroup(List<Store.Row> group) { return group.isEmpty() ? Values.MISSING : eval(group.get(0)); }

    public static PropertyExpression property(String property) { return new PropertyExpression(property); }

    public static Expression string(String value) { return new Constant(value); }

    public static Expression value(Object value) { return new Constant(Values.store(value)); }

    public static Expression booleanValue(boolean value) { return new Constant(value); }


    public Expression equalTo(Expression other) {
        Expression self = this;
        return new Expression() {
            @Override Object eval(Store.Row row) {
                Object a = self.eval(row), b = other.eval(row);
                if (a == Values.MISSING || b == Values.MISSING || a == null || b == null) return null;
                return Values.equal(a, b);
            }
        };
    }

    public Expression and(Expression other) {
        Expression self = this;
        return new Expression() {
            @Override Object eval(Store.Row row) { return Values.asBoolean(self.eval(row)) && Values.asBoolean(other.eval(row)); }
        };
    }

    public Expression or(Expression other) {
        Expression self = this;
        return new Expression() {
            @Override Object eval(Store.Row row) { return Values.asBoolean(self.eval(row)) || Values.asBoolean(other.eval(row)); }
        };
    }

    public Expression in(Expression... values) {
        Expression self = this;
        return new Expression() {
            @Override Object eval(Store.Row row) {
                Object a = self.eval(row);
                for (Expression e : values) if (Values.equal(a, e.eval(row))) return true;
                return false;
            }
        };
    }

    static final class Constant extends Expression {
        private final Object value;

        Constant(Object value) { this.value = value; }

        @Override Object eval(Store.Row row) { return value; }
    }
}
