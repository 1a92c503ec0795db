/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The query the builder chain made: select, from, where, group by, order by. Each builder step is a new
 * query (the earlier step stays as it was). Live queries run again on every change of their database.
 */
public abstract class AbstractQuery implements Query {
    final List<SelectResult> select;
    final DataSource from;
    Expression where;
    List<Expression> groupBy;
    List<Ordering> orderings;

    AbstractQuery(List<SelectResult> select, DataSource from) {
        this.select = select;
        this.from = from;
    }

    AbstractQuery(AbstractQuery other) {
        this(other.select, other.from);
        this.where = other.where;
        this.groupBy = other.groupBy;
        this.orderings = other.orderings;
    }

    @Override
    public ResultSet execute() throws CouchbaseLiteException {
        from.database.checkOpen();
        List<Store.Row> rows = new ArrayList<>();
        for (Store.Row row : from.database.store.rows()) {
            if (where == null || Values.asBoolean(where.eval(row))) rows.add(row);
        }
        boolean aggregate = groupBy != null;
        for (SelectResult s : select) if (s.expression != null && s.expression.isAggregate()) aggregate = true;
        List<List<Store.Row>> groups = new ArrayList<>();
        if (aggregate) {
            Map<List<Object>, List<Store.Row>> byKey = new LinkedHashMap<>();
            for (Store.Row row : rows) {
                List<Object> key = new ArrayList<>();
                if (groupBy != null) for (Expression e : groupBy) key.add(e.eval(row));
                byKey.computeIfAbsent(key, k -> new ArrayList<>()).add(row);
            }
            groups.addAll(byKey.values());
            if (groups.isEmpty() && groupBy == null) groups.add(Collections.emptyList());
        } else {
            for (Store.Row row : rows) groups.add(Collections.singletonList(row));
        }
        if (orderings != null) {
            groups.sort((a, b) -> {
                for (Ordering o : orderings) {
                    int c = Values.compare(o.expression.evalGroup(a), o.expression.evalGroup(b));
                    if (c != 0) return o.ascending ? c : -c;
                }
                return 0;
            });
        }
        List<String> columns = columnNames();
        List<Result> results = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            List<Store.Row> group = groups.get(i);
            List<Object> values = new ArrayList<>();
            for (SelectResult s : select) {
                if (s.expression == null) {
                    values.add(group.isEmpty() ? Values.MISSING : Values.copyMap(group.get(0).props));
                } else {
                    Object v = s.expression.evalGroup(group);
                    values.add(v == Values.MISSING ? v : Values.store(v));
                }
            }
            results.add(new Result(columns, values));
        }
        return new ResultSet(this, results);
    }

    private List<String> columnNames() {
        List<String> names = new ArrayList<>();
        int unnamed = 0;
        for (SelectResult s : select) {
            String name = s.alias;
            if (name == null) name = s.expression == null ? from.columnName() : s.expression.columnName();
            if (name == null) name = "$" + (++unnamed);
            names.add(name);
        }
        return names;
    }

    @Override
    public ListenerToken addChangeListener(QueryChangeListener listener) { return addChangeListener(null, listener); }

    @Override
    public ListenerToken addChangeListener(Executor executor, QueryChangeListener listener) {
        Store store = from.database.store;
        // results are read and handed on under one lock a listener, so a listener never gets older results after newer ones
        Object order = new Object();
        Runnable notify = () -> {
            Runnable run = () -> {
                synchronized (order) {
                    try {
                        listener.changed(new QueryChange(this, execute(), null));
                    } catch (CouchbaseLiteException e) {
                        listener.changed(new QueryChange(this, null, e));
                    }
                }
            };
            if (executor != null) executor.execute(run); else new Thread(run).start();
        };
        store.changeListeners.add(notify);
        ListenerToken token = new ListenerToken(() -> store.changeListeners.remove(notify));
        // a live query reports its first results right away, then one set a change
        notify.run();
        return token;
    }

    @Override
    public void removeChangeListener(ListenerToken token) { token.remove(); }

    static List<Expression> list(Expression... expressions) { return new ArrayList<>(Arrays.asList(expressions)); }
}
