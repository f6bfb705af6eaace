/*
 * Read access to a board piece's code and its column and row.
 */
package free;

interface Btn {
    int getValue();

    int getColumn();

    int getRow();

}
