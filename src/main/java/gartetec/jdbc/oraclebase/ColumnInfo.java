/*
 * Declares no members; LobBase's constructor takes one without reading it.
 */
package gartetec.jdbc.oraclebase;

public class ColumnInfo
{
}
