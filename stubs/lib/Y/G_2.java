// Stand-in for DataStore's internal State (sealed: UnInitialized / Data / ReadException / Final), merged by R8 into ContactEventHandler (kind 1) and MultiLambda (kind 1); only the members the merged branches name.
package Y;

public abstract sealed class G_2 permits H_2, c_2, j_2, k_2 {
}
