// Stands in for the Usercentrics SDK's banner layout (not served by any registry): the sealed type
// whose cases (sheet, popup, full screen) are app.consent5.J_2, I_2 and H_2.
package Z5

abstract class i_2
