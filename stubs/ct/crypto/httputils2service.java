// Stand-in for the B4A HttpUtils2 library module: the app declares it and calls none of it.
package ct.crypto;

public class httputils2service {
}
