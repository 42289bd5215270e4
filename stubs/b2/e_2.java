// Stand-in for androidx.sqlite's SupportSQLiteQuery (not on this app's class path), named by the recovered
// app.fragment.TaskRunnable: a() gives the query's SQL.
package b2;

public interface e_2 {
    String a();
}
