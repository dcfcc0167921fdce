package com.galririo.mdm.exceptionlogger.castor;

/**
 * 
 * 
                Error Handler Messages Format
             
 */
public class ErrorHandlerRequests implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.List _items;


      //----------------/
     //- Constructors -/
    //----------------/

    public ErrorHandlerRequests() {
        // A list of items that always exists. Its order is the order in which the items are
        // marshalled.
        super();
        // Created here and never replaced, so the enumeration, iterator and array methods never
        // see a null list.
        this._items = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vErrorHandlerRequestsItem
     */
    public void addErrorHandlerRequestsItem(final com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem vErrorHandlerRequestsItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Null and repeated items are both accepted.
        this._items.add(vErrorHandlerRequestsItem);
    }

    /**
     * 
     * 
     * @param index
     * @param vErrorHandlerRequestsItem
     */
    public void addErrorHandlerRequestsItem(final int index, final com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem vErrorHandlerRequestsItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // An index equal to the current size appends. Any index beyond that makes ArrayList throw
        // IndexOutOfBoundsException.
        this._items.add(index, vErrorHandlerRequestsItem);
    }

    /**
     * Method enumerateErrorHandlerRequestsItem.
     * 
     * @return an Enumeration over all
     * com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem
     * elements
     */
    public java.util.Enumeration enumerateErrorHandlerRequestsItem()
    {
        // Works over the live list, so changing the list while enumerating can throw
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._items);
    }

    /**
     * Method getErrorHandlerRequestsItem.
     * 
     * @param index
     * @return the value of the
     * com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem
     * at the given index
     */
    public com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem getErrorHandlerRequestsItem(final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._items.size()) {
            // Example: with three items, index 5 reports range [0..2]; an empty list reports
            // [0..-1].
            throw new IndexOutOfBoundsException("getErrorHandlerRequestsItem: Index value '" + index + "' not in range [0.." + (this._items.size() - 1) + "]");
        }
        
        return (com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem) _items.get(index);
    }

    /**
     * Method getErrorHandlerRequestsItem.
     * 
     * @return this collection as an Array
     */
    public com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem[] getErrorHandlerRequestsItem()
    {
        final com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem[] array = new com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem[0];
        // The zero-length array only fixes the element type. toArray returns a new array sized to
        // the list, which is empty when there are no items. The items themselves are shared, not
        // copied.
        return (com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem[]) this._items.toArray(array);
    }

    /**
     * Method getErrorHandlerRequestsItemCount.
     * 
     * @return the size of this collection
     */
    public int getErrorHandlerRequestsItemCount()
    {
        return this._items.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateErrorHandlerRequestsItem.
     * 
     * @return an Iterator over all
     * com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem
     * elements
     */
    public java.util.Iterator iterateErrorHandlerRequestsItem()
    {
        // This is a live iterator, so its remove() deletes from this collection.
        return this._items.iterator();
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Empties the list; the list object itself stays the same.
     */
    public void removeAllErrorHandlerRequestsItem()
    {
        this._items.clear();
    }

    /**
     * Method removeErrorHandlerRequestsItem.
     * 
     * @param vErrorHandlerRequestsItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeErrorHandlerRequestsItem(final com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem vErrorHandlerRequestsItem)
    {
        // Matching uses equals. ErrorHandlerRequestsItem does not override it, so only the same
        // instance matches, and only its first occurrence is removed.
        boolean removed = _items.remove(vErrorHandlerRequestsItem);
        return removed;
    }

    /**
     * Method removeErrorHandlerRequestsItemAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem removeErrorHandlerRequestsItemAt(final int index)
    {
        // There is no bound check of its own, so a bad index throws ArrayList's
        // IndexOutOfBoundsException. Later items shift down by one.
        java.lang.Object obj = this._items.remove(index);
        return (com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vErrorHandlerRequestsItem
     */
    public void setErrorHandlerRequestsItem(final int index, final com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem vErrorHandlerRequestsItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._items.size()) {
            // Unlike the indexed add, an index equal to the size is rejected here, because set
            // only replaces existing items.
            throw new IndexOutOfBoundsException("setErrorHandlerRequestsItem: Index value '" + index + "' not in range [0.." + (this._items.size() - 1) + "]");
        }
        
        this._items.set(index, vErrorHandlerRequestsItem);
    }

    /**
     * 
     * 
     * @param vErrorHandlerRequestsItemArray
     */
    public void setErrorHandlerRequestsItem(final com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem[] vErrorHandlerRequestsItemArray)
    {
        //-- copy array
        _items.clear();
        
        // The old items are gone before copying starts, so a null array throws
        // NullPointerException with the list already empty. Null elements are copied as they are.
        for (int i = 0; i < vErrorHandlerRequestsItemArray.length; i++) {
                this._items.add(vErrorHandlerRequestsItemArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled object
     */
    public static com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequests unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns the collection type directly, so no cast is needed.
        return (com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequests) org.exolab.castor.xml.Unmarshaller.unmarshal(com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequests.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
